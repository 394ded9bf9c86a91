package com.velmetra.openads;

import com.velmetra.openads.domain.HJAdDto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Each ad's strategy from the config server, by ad id
public class HJStorage {
    private static final HJStorage instance = new HJStorage();
    private final Map<String, HJAdDto> strategies = new ConcurrentHashMap<>();

    public static HJStorage getInstance() {
        return instance;
    }

    public void addStrategyDtos(String adsId, HJAdDto dto) {
        strategies.put(adsId, dto);
    }

    public HJAdDto getStrategyDto(String adsId) {
        return strategies.get(adsId);
    }
}
