package com.norderen.snaplookfruzik.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Does no work on client start. Key and tick setup are in SnapLookNorderen.
 */
public class SnaplookfruzikClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
