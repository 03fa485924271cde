/*
 * Common Fabric entry point that creates the logger, named by the mod id, and only logs a greeting
 * when the mod initializes.
 */
package torlano.foodreminder.net;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FoodReminder implements ModInitializer {
	public static final String MOD_ID = "food-reminder";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
