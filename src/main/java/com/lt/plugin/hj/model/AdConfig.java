package com.lt.plugin.hj.model;

import java.util.HashMap;

public class AdConfig {
    public String adId;
    public String userId;
    public HashMap<String, Object> extra;
    public HashMap<String, String> showOptions;
}
