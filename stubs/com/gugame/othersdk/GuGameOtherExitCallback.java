// Stand-in for the other pay SDK's callback that lets the billing SDK end the game on exit.
package com.gugame.othersdk;

public interface GuGameOtherExitCallback {
	void GuGameExit();
}
