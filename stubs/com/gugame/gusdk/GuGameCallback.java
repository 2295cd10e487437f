// Stand-in for the GuGame billing SDK's carrier pay result callback.
package com.gugame.gusdk;

public interface GuGameCallback {
	void paySusses();

	void payFaild();

	void payCancal();
}
