/*
 * Acts as the Fabric data generation entrypoint: it creates a single pack from the generator and
 * registers no providers to it.
 */
package com.norderen.snaplookfruzik.client;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class SnaplookfruzikDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		fabricDataGenerator.createPack();
	}
}
