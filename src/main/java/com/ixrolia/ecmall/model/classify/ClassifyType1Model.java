/*
 * Holds a url and display name pair; the no-argument constructor leaves both null.
 */
package com.ixrolia.ecmall.model.classify;

public class ClassifyType1Model {
    public String url;//res  或URL
    public String name;

    public ClassifyType1Model() {
    }

    public ClassifyType1Model(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
