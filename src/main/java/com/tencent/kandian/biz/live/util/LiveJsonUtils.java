package com.tencent.kandian.biz.live.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class LiveJsonUtils {
  public static String loadJsonString(Context context,String filePath) {
    InputStream in = null;
    BufferedReader br = null;
    String jsonString = "";
    try {
      if (filePath.startsWith("assets://") && context != null) {
        AssetManager assetManager = context.getAssets();
        String assets_key = filePath.substring(9);
        in = assetManager.open(assets_key);
      } else {
        in = new FileInputStream(filePath);
      }
      if (in == null) {
        return null;
      }
      br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
      StringBuilder sb = new StringBuilder();
      String content = "";
      // readLine strips line breaks, so lines are joined with nothing between them.
      while (((content = br.readLine()) != null)) {
        sb.append(content);
      }
      jsonString = sb.toString();
    } catch (IOException e) {
      e.printStackTrace();
      // Null means reading failed; an empty but readable file returns "".
      return null;
    } finally {
      try {
        if (br != null) {
          br.close();
        }
        if (in != null) {
          in.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return jsonString;
  }

  public static <T> T parseObjectFromJsonString(String jsonString, Class<T> clz) {
    Gson gson = new GsonBuilder().create();
    T object = null;
    try {
      object = gson.fromJson(jsonString, clz);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return object;
  }
}
