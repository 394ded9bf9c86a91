/*
 * Posts the given parameters to an ad-config endpoint and loads each returned ad entry into the
 * given storage, keyed by its ad id. The callback keeps a response only when its envelope code is
 * 200 and its data is non-null, then turns that data into a list of ad DTOs. Failures are only
 * logged, and nothing is returned to the caller.
 */
package com.velmetra.openads.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmetra.openads.HJStorage;
import com.velmetra.openads.domain.HJAdDto;
import com.velmetra.openads.domain.RespBaseDto;
import com.velmetra.openads.utils.HJLog;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HJAdSdkHttp {
    public static final String URL_CONFIG = "https://sdk.adconfig.example/appApi/app/free/ads/v2/conf";
    // The setting that points the config request elsewhere, such as a config server on this machine
    public static final String K_CONFIG_URL = "hj.config.url";

    public static void queryConfig(final HJStorage storage, Map<String, Object> params) {
        // With the property unset, getProperty falls back to URL_CONFIG, so results arrive only
        // through this callback.
        OkHttpUtils.getInstance().post(System.getProperty(K_CONFIG_URL, URL_CONFIG), params, new OkHttpUtils.Callback() {
            @Override
            public void onError(Call call, int errCode, String msg) {
                HJLog.e("#######get config onError: " + msg);
            }

            @Override
            public void onSuccess(Call call, String data) {
                Gson gson = new Gson();
                RespBaseDto respBaseDto = gson.fromJson(data, RespBaseDto.class);

                // A 200 response with null data is rejected just like an error code, and storage
                // is left unchanged.
                if (respBaseDto.getCode() != 200 || respBaseDto.getData() == null){
                    HJLog.e("#######get config code: " + respBaseDto.getCode());
                    return;
                }
                // The data field is parsed untyped; round-trip it through JSON to get typed ad configs
                String resultStr = gson.toJson(respBaseDto.getData());
                List<HJAdDto> hjAdDtoList = gson.fromJson(resultStr, new TypeToken<List<HJAdDto>>() {}.getType());
                // A null or empty list adds nothing to storage, and entries are added in list
                // order.
                if (hjAdDtoList != null && !hjAdDtoList.isEmpty()) {
                    HJLog.d("#######get data 2222");
                    for (HJAdDto hjAdDto : hjAdDtoList) {
                        storage.addStrategyDtos(hjAdDto.getAdsId(), hjAdDto);
                        HJLog.d("#######hjAdDto.AdsId:" + hjAdDto.getAdsId());
                    }
                }
            }
        });
    }
}
