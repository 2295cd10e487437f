// Stand-in for the GuGame billing SDK's callback that hands a pay or an exit to the other pay SDK.
package com.gugame.gusdk;

public interface OtherSDKCallback {
	void pay(String payCode, String orderId);

	void orherExit();
}
