/*
 * Integer codes for the game's screens and modes, from logo and splash through play, pause, level
 * complete, game over, settings and exit. The sixteen values 0 to 15 are distinct, so each selects
 * one state.
 */
package com.elmerio.dragger;

public class GameState {
	static final int STATE_LOGO = 0;
	static final int STATE_SPLASH = 1;
	static final int STATE_MENU = 2;
	static final int GAME_PLAY = 3;
	static final int GAME_MODE = 4;
	static final int LEVEL_SCREEN = 5;
	static final int GAMEPAUSE = 6;
	static final int LEVEL_COMPLETE = 7;
	static final int GAME_OVER = 8;
	static final int INSTRUCTION = 9;
	static final int SETTING = 10;
	static final int LEVEL_POPUP = 11;
	static final int STATE_ABOUT = 12;
	static final int STATE_FB = 13;
	static final int STATE_Exit = 14;
	static final int STATE_SWIPE = 15;

}
