package com.zenlefen.common.game;

/**
 * The game type that screens, actors and dialogs take; BadGame holds all they call.
 */
public class TheGame extends BadGame {
}
