package com.quavazo.splicing_machine.models;

/**
 * A help video: the title shown in the list and the address of the video file.
 */
public class HelpVideos {

    private String videoName;
    private String url;

    public HelpVideos(String videoName, String url) {
        this.videoName = videoName;
        this.url = url;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The title, which the list's click toast shows.
     */
    @Override
    public String toString() {
        return videoName;
    }
}
