// Stand-in for the GuGame billing SDK's callback that delivers its remote switches to the game.
package com.gugame.gusdk;

public interface BuyInfoCallback {
	void setdrop(int d1, int d2, int d3);

	void setKong(int k1, int g1, int v1, int p1);

	void setMianFei(int arg0);

	void setMonth(int arg0);

	void setHappiness(int arg0, int arg1, int useraction);

	void setSound(boolean o);

	void setOtherKong(String yb, String lb, String db);
}
