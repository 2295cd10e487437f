/*
 * Hands a task's decrypted reply to success, or calls fail when there is none.
 */
package com.solrevia.guc.task;

public interface TaskCallback {

    public void success(String result);

    public void fail();

}
