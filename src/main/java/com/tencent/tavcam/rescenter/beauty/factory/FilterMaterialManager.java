/*
 * Reads a filter material directory from disk and fills a FilterData with its format flag, lookup
 * image path and intensity values. extractFilterInfo probes the formats in a fixed order. A
 * template.json at the root marks the third format and only sets a flag. A config.json at the root
 * marks the second format, which reads source.png and an intensity. Otherwise the first format is
 * assumed: the code looks inside the first usable subdirectory for a filter_*.png image and a
 * config*.json file. The class holds no state, so every call lists and reads the directory again.
 */
package com.tencent.tavcam.rescenter.beauty.factory;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.FileUtils;
import com.tencent.tavcam.uibusiness.camera.data.FilterData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterMaterialManager {

    /**
     * PNG, JSON, FILTER and CONFIG are prefix and suffix tests for the first format's inner files,
     * while the *_FILE constants are exact names looked for directly in the material directory.
     */
    private static final String PNG = ".png";
    private static final String JSON = ".json";
    private static final String FILTER = "filter_";
    private static final String CONFIG = "config";
    private static final String CONFIG_FILE = "config.json";
    private static final String FILTER_FILE = "source.png";
    private static final String TEMPLATE_FILE = "template.json";
    private static final String TAG = "FilterMaterialHelper";
    /**
     * These two metadata entries are ignored when choosing the inner subdirectory, so they never
     * count as the material folder.
     */
    private static final String SKIP_FILE_1 = ".DS_Store";
    private static final String SKIP_FILE_2 = "__MACOSX";

    /**
     * Returns the first entry other than .DS_Store and __MACOSX, or null when the directory is empty or cannot
     * be listed. File.list gives no ordering guarantee, so with several entries the chosen one is
     * not fixed.
     */
    private String getMaterialInnerDirName(String filterDirPath) {
        // Only names are compared here, so a plain file that is not skipped is returned just like
        // a directory, and callers must check isDirectory themselves.
        File filterDir = new File(filterDirPath);

        String[] filterList = filterDir.list();
        if (filterList == null || filterList.length == 0) {
            return null;
        }

        for (String filterName : filterList) {
            boolean isSkipFile = TextUtils.equals(filterName, SKIP_FILE_1)
                    || TextUtils.equals(filterName, SKIP_FILE_2);
            if (isSkipFile) {
                continue;
            }

            return filterName;
        }

        return null;
    }

    private boolean isFilterV2(@Nullable String filterDir) {
        File configFile = new File(filterDir + File.separator + CONFIG_FILE);
        // Both checks are needed because exists alone would also accept a directory named
        // config.json.
        return configFile.exists() && configFile.isFile();
    }

    private boolean isFilterV3(@Nullable String filterDir) {
        File configFile = new File(filterDir + File.separator + TEMPLATE_FILE);
        return configFile.exists() && configFile.isFile();
    }

    /**
     * Reads the whole file as UTF-8 and joins its lines with no separator before parsing. It
     * returns null on any I/O or JSON error, so every caller must handle a null result.
     */
    private JSONObject loadJsonConfigFile(String jsonPath) {
        JSONObject jsonObject = null;
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(jsonPath),
                    StandardCharsets.UTF_8));

            StringBuilder builder = new StringBuilder();
            String tmp;
            while ((tmp = bufferedReader.readLine()) != null) {
                builder.append(tmp);
            }
            bufferedReader.close();
            jsonObject = new JSONObject(builder.toString());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    /**
     * Leaves filterData untouched when the directory is missing. Otherwise it records the path and
     * hands off to exactly one format reader.
     */
    public void extractFilterInfo(@Nullable String filterDirPath, @NonNull FilterData filterData) {
        if (!FileUtils.exists(filterDirPath)) {
            Logger.e(TAG, "extractFilterInfo filterDir is not exist");
            return;
        }

        // 无论是哪个版本，filterPath为目录路径都置为非空
        filterData.path = filterDirPath;

        // V3 is tested before V2, so a directory holding both template.json and config.json is
        // treated as V3 and its config.json is never read.
        boolean isFilterV3 = isFilterV3(filterDirPath);
        if (isFilterV3) {
            extractFilterInfoV3(filterDirPath, filterData);
            return;
        }
        boolean isFilterV2 = isFilterV2(filterDirPath);
        if (isFilterV2) {
            extractFilterInfoV2(filterDirPath, filterData);
            return;
        }

        // The fallback needs no marker file; when the V1 lookup also fails, only filterData.path
        // is set.
        extractFilterInfoV1(filterDirPath, filterData);
    }

    /**
     * Repeats the template.json existence check so it is also correct when called directly. It
     * only sets the flag and leaves lutPath and the values unchanged.
     */
    public void extractFilterInfoV3(@Nullable String filterDirPath, @NonNull FilterData filterData) {
        String templatePath = filterDirPath + File.separator + TEMPLATE_FILE;
        if (!FileUtils.exists(templatePath)) {
            Logger.i(TAG, "template is not exists:" + filterData.id);
            return;
        }

        filterData.isFilterV3 = true;
    }

    /**
     * Requires source.png next to config.json. Nothing but the path is filled when the image or a
     * readable intensity is missing.
     */
    public void extractFilterInfoV2(@Nullable String filterDir, @NonNull FilterData filterData) {
        String lutPath = filterDir + File.separator + FILTER_FILE;
        if (!FileUtils.exists(lutPath)) {
            Logger.i(TAG, "filter res is not exists:" + filterData.id);
            return;
        }
        float intensity = getIntensityFromJsonFile(filterDir);
        // -1 is the failure sentinel from getIntensityFromJsonFile, so a config that really stores
        // -1 is also treated as unusable. For example, an intensity of 0.8 sets both defaultValue
        // and adjustValue to 0.8.
        if (intensity != -1) {
            filterData.isFilterV2 = true;
            filterData.lutPath = lutPath;
            filterData.defaultValue = intensity;
            filterData.adjustValue = intensity;
        }
    }

    /**
     * Both the lookup image and the JSON file must be found inside the inner subdirectory. If
     * either path is empty, the method logs both paths and returns without setting the flag.
     */
    public void extractFilterInfoV1(@Nullable String filterDir, @NonNull FilterData filterData) {
        String lutPath = getFilterPath(filterDir);
        String jsonPath = getFilterJsonPath(filterDir);
        if (TextUtils.isEmpty(lutPath) || TextUtils.isEmpty(jsonPath)) {
            Logger.i(TAG, "updateFilterDescBeanCache failed : " + filterData.id);
            Logger.i(TAG, "lutPath: " + lutPath);
            Logger.i(TAG, "jsonPath: " + jsonPath);
            return;
        }
        // The flag is set before the JSON is parsed, so it stays true even when
        // makeFilterBeanByJsonFile fails and leaves id and values unchanged.
        filterData.isFilterV1 = true;
        makeFilterBeanByJsonFile(filterDir, filterData);
        filterData.lutPath = lutPath;
    }

    /**
     * Locates config*.json in the inner subdirectory again and reads filterId, adjustValue and
     * defaultValue. All three must parse, because assignment happens only after the try block, so
     * a missing key leaves filterData unchanged. A filterId of 12 becomes the id string "12".
     */
    public void makeFilterBeanByJsonFile(String filterDir, @NonNull FilterData filterData) {
        if (TextUtils.isEmpty(filterDir)) {
            return;
        }
        String jsonFilePath = getFilterJsonPath(filterDir);
        JSONObject jsonObject = loadJsonConfigFile(jsonFilePath);
        if (jsonObject == null) {
            return;
        }
        float adjustValue;
        int id;
        float defaultValue;
        try {
            id = jsonObject.getInt("filterId");
            adjustValue = (float) jsonObject.getDouble("adjustValue");
            defaultValue = (float) jsonObject.getDouble("defaultValue");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        filterData.id = Integer.toString(id);
        filterData.defaultValue = defaultValue;
        filterData.adjustValue = adjustValue;
    }

    /**
     * A null result from loadJsonConfigFile makes getDouble throw a NullPointerException. The
     * broad catch turns that, like a missing or non-numeric key, into -1.
     */
    public float getIntensityFromJsonFile(String filterDir) {
        float jsonIntensity;
        JSONObject jsonObject = loadJsonConfigFile(filterDir + File.separator + CONFIG_FILE);

        try {
            jsonIntensity = (float) jsonObject.getDouble("intensity");
        } catch (Exception e) {
            e.printStackTrace();
            return -1f;
        }

        return jsonIntensity;
    }

    /**
     * Returns the absolute path of the first regular file in the inner subdirectory whose name
     * starts with filter_ and ends with .png, for example filter_warm.png. listFiles has no fixed
     * order, so with several matches the one chosen is not fixed.
     */
    public String getFilterPath(String filterDir) {
        if (TextUtils.isEmpty(filterDir)) {
            return null;
        }

        // The inner directory name comes from getMaterialInnerDirName, so this looks one level
        // below filterDir, not in filterDir itself.
        File dir = new File(filterDir + File.separator + getMaterialInnerDirName(filterDir));
        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }

        File[] fileList = dir.listFiles();
        if (fileList == null || fileList.length == 0) {
            return null;
        }

        for (File file : fileList) {
            if (file.exists() && file.isFile() && file.getName().startsWith(FILTER) && file.getName().endsWith(PNG)) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * Uses the same inner-directory lookup as getFilterPath, but matches names that start with
     * config and end with .json, so both config.json and config_v1.json qualify.
     */
    public String getFilterJsonPath(String filterDir) {
        if (TextUtils.isEmpty(filterDir)) {
            return null;
        }

        File dir = new File(filterDir + File.separator + getMaterialInnerDirName(filterDir));
        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }

        File[] fileList = dir.listFiles();
        if (fileList == null || fileList.length == 0) {
            return null;
        }

        for (File file : fileList) {
            if (file.exists() && file.isFile() && file.getName().startsWith(CONFIG) && file.getName().endsWith(JSON)) {
                return file.getAbsolutePath();
            }
        }

        return null;
    }
}
