// Stand-in for the IM SDK's message entity: content is the JSON the server pushed.
package com.xinbida.wukongim.entity;

public class WKMsg {
    public String clientMsgNO;
    public String channelID;
    public byte channelType;
    public String fromUID;
    public String content;
    public Object baseContentMsgModel;
}
