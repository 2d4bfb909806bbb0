package app.core;

import engine.InputAdapter;

/**
 * First in the game's input chain. It handles no event, so each one goes on to the processors
 * after it.
 */
public class PassThroughInput extends InputAdapter {
}
