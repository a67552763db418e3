/*
 * Base for keyed single values. The key is fixed at construction, while the value stays open to
 * subclasses. Tags live in a TagValueLog created on first use, and reloadEntries passes on to that
 * log only once it exists.
 */
package com.belbelio.webapis.tooldata.values;

import com.belbelio.webapis.tooldata.common.Unique;
import com.belbelio.webapis.tooldata.logs.TagValueLog;

public abstract class AbstractValue<T> implements Unique {

    private final String key;
    protected T value;
    protected TagValueLog tags;

    public AbstractValue(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Both tag and addTag go through here, so even a read creates the empty log.
     */
    protected TagValueLog tags() {
        if (tags == null) { tags = new TagValueLog(); }

        return tags;
    }

    public TagValue tag(String key) { return tags().fetch(key); }

    public void addTag(String key, String value) { tags().create(new TagValue(key, value)); }

    public void reloadEntries() {
        if (tags != null) { tags.reloadEntries(); }
    }
}
