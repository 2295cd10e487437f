// Stand-in for the other pay SDK's pay result callback.
package com.gugame.othersdk;

public interface GuGameOtherCallback {
	void paySusses();

	void payFaild(String res);

	void payCancal();
}
