/*
 * Holds one message-centre entry, with status, type, text and time all kept as the server sends
 * them. Because status and msgType are strings, checking for unread or for a type is a string
 * comparison, and a field left null by a missing key matches no code.
 */
package com.jaldavex.dpawn.data.bean;

/**
 * A message of the message centre. status "N" is unread; msgType is a type code "1" to "11".
 */
public class Message extends BaseModel {
    private String status;
    private String msgType;
    private String msgContent;
    private String msgTime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }
}
