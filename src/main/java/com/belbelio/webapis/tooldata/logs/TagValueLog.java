/*
 * Log of TagValue entries in which create files each entry under the key the entry already
 * carries.
 */
package com.belbelio.webapis.tooldata.logs;

import com.belbelio.webapis.tooldata.values.TagValue;

public class TagValueLog extends AbstractLog<TagValue> {

    public void create(TagValue entry) {
        create(entry.getKey(), entry);
    }

}
