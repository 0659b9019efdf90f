package com.quavazo.splicing_machine.network;

public interface AsyncCompleteListener {

    /**
     * taskType is the type given to AsyncCommon; json_Response is null when the request failed.
     */
    void onTaskComplete(int taskType, String json_Response);
}
