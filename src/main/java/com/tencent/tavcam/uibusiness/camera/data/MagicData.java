/*
 * A mutable bean for one magic-effect material. It holds identity, display, category, package
 * download URL, local path and material type, plus two flags: the UI check state and whether the
 * resource is downloaded. toString lists every field for logging.
 */
package com.tencent.tavcam.uibusiness.camera.data;

import androidx.annotation.NonNull;

public class MagicData {

  private String id;
  private String name;
  /**
   * Defaults to false. Callers flip this to mark the item as selected in a list.
   */
  private boolean isChecked;
  private String iconUrl;
  private String categoryId;
  /**
   * Remote package location; path holds the local location, set separately through setPath.
   */
  private String packageUrl;
  private String path;
  private String materialType;
  /**
   * Defaults to false; when true the resource is treated as already downloaded.
   */
  private boolean isResDownload;

  public String getCategoryId() {
    return categoryId;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getId() {
    return id;
  }

  public String getMaterialType() {
    return materialType;
  }

  public String getName() {
    return name;
  }

  public String getPackageUrl() {
    return packageUrl;
  }

  public String getPath() {
    return path;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public boolean isResDownload() {
    return isResDownload;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setChecked(boolean checked) {
    isChecked = checked;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMaterialType(String materialType) {
    this.materialType = materialType;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPackageUrl(String packageUrl) {
    this.packageUrl = packageUrl;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setResDownload(boolean resDownload) {
    isResDownload = resDownload;
  }

  /**
   * Booleans appear unquoted, except isResDownload, which is wrapped in single quotes, for example
   * isChecked=false, isResDownload='true'.
   */
  @NonNull
  @Override
  public String toString() {
    return "MagicData{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", isChecked=" + isChecked +
            ", iconUrl='" + iconUrl + '\'' +
            ", categoryId='" + categoryId + '\'' +
            ", packageUrl='" + packageUrl + '\'' +
            ", path='" + path + '\'' +
            ", materialType='" + materialType + '\'' +
            ", isResDownload='" + isResDownload + '\'' +
            '}';
  }
}
