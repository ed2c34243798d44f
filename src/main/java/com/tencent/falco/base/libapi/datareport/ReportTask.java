package com.tencent.falco.base.libapi.datareport;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One report event: where it happened (page, module), what was done (act type) with their descriptions,
 * and the event's own key-values; the data report service that made it sends it.
 */
public abstract class ReportTask {
    protected String page = "";
    protected String pageDesc = "";
    protected String module = "";
    protected String moduleDesc = "";
    protected String actType = "";
    protected String actTypeDesc = "";
    protected String comment = "";
    protected boolean realTimeUpload;
    protected final Map<String, String> keyValues = new LinkedHashMap<>();

    public ReportTask setPage(String page) {
        this.page = page;
        return this;
    }

    public ReportTask setPageDesc(String pageDesc) {
        this.pageDesc = pageDesc;
        return this;
    }

    public ReportTask setModule(String module) {
        this.module = module;
        return this;
    }

    public ReportTask setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
        return this;
    }

    public ReportTask setActType(String actType) {
        this.actType = actType;
        return this;
    }

    public ReportTask setActTypeDesc(String actTypeDesc) {
        this.actTypeDesc = actTypeDesc;
        return this;
    }

    public ReportTask setCommonet(String comment) {
        this.comment = comment;
        return this;
    }

    /**
     * Sent at once rather than with the next batch.
     */
    public ReportTask setRealTimeUpload(boolean realTime) {
        realTimeUpload = realTime;
        return this;
    }

    /**
     * A null key is dropped; values are kept as text.
     */
    public ReportTask addKeyValue(String key, Object value) {
        if (key != null) {
            keyValues.put(key, value == null ? "" : String.valueOf(value));
        }
        return this;
    }

    /**
     * All the event's values: page, module and act fields, then its own key-values.
     */
    public Map<String, String> getFields() {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("page", page);
        fields.put("page_desc", pageDesc);
        fields.put("page_module", module);
        fields.put("page_module_desc", moduleDesc);
        fields.put("act_type", actType);
        fields.put("act_type_desc", actTypeDesc);
        fields.put("comment", comment);
        fields.putAll(keyValues);
        return fields;
    }

    public boolean isRealTimeUpload() {
        return realTimeUpload;
    }

    public abstract void send();
}
