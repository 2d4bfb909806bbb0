package app.preferences;

/**
 * The game's start-up configuration, handed to the game screen with the settings.
 */
public class Config {
}
