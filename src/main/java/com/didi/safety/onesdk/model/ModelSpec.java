/*
 * Holds one capture's name, used as its file name, so two specs with the same name share one file.
 */
package com.didi.safety.onesdk.model;

/**
 * One capture the engine takes with startWithModels: a photo saved as name + ".jpg".
 */
public class ModelSpec {
    public final String name;

    public ModelSpec(String name) {
        this.name = name;
    }
}
