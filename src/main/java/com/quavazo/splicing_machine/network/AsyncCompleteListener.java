package com.quavazo.splicing_machine.network;

public interface AsyncCompleteListener {

    /**
     * taskType is the type given to AsyncCommon; json_Response is the server's reply. A failed
     * request never gets here: AsyncCommon tells the user itself.
     */
    void onTaskComplete(int taskType, String json_Response);
}
