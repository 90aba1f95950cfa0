/*
 * Holds a category's display name and image URL; only the URL can be read back.
 */
package com.vallatra.ringtonetemplateoffline.models;

public class CategoryInfo {
    private String name;
    private String imageUrl;

    public CategoryInfo(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
