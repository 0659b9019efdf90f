/*
 * Plain string constants: an endpoint URL, field names, and three values for a type field that
 * tell feedback, enquiry and service center requests apart. The fields are public static and not
 * final, so any code can reassign them. feedback and feedbackType hold the same text.
 */
package com.quavazo.splicing_machine.util;

public class AppConstant {
    public static String URL = "https://api.example/json_api/enquiry";

    public static String name = "name";
    public static String contactNo = "contactNo";
    public static String email = "email";
    public static String feedback = "feedback";
    public static String rating = "rating";
    public static String type = "type";
    public static String requestFor = "requestFor";
    public static String request_for = "request_for";
    public static String place = "place";
    public static String state = "state";

    public static String feedbackType = "feedback";
    public static String enquiryType = "enquiry";
    public static String requestForType = "service_center_request";



}
