/*
 * The same url and name pair as ClassifyType1Model, with matching two-argument and empty
 * constructors.
 */
package com.ixrolia.ecmall.model.classify;

public class ClassifyType2Model {
    public String url;
    public String name;


    public ClassifyType2Model(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public ClassifyType2Model() {
    }
}
