/*
 * Checks that entries of text and flag lists, both values and events, are numbered from 1, and
 * that an empty text stays "" only as the first entry and becomes null anywhere later.
 */
package com.belbelio.webapis.tooldata.lists;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Positions and the empty-text rule of the list values and events.
 */
class ListValueTest {

    /**
     * Reads the package-visible values field; a null value prints as "null" in these strings.
     */
    private static List<String> entries(AbstractListValue<?> list) {
        return list.values.stream().map(entry -> entry.getPosition() + "=" + entry.getValue()).collect(Collectors.toList());
    }

    @Test
    void entriesAreNumberedFromOneAndLaterEmptyTextsBecomeNull() {
        TextListValue texts = new TextListValue("texts", "", "b", "");
        texts.add("");
        TextListEvent events = new TextListEvent(1, "texts", "a", "");

        // Texts "", "b", "" and an added "" give positions 1 to 4 with values "", b, null, null;
        // events "a", "" give a and null.
        assertEquals(Arrays.asList("1=", "2=b", "3=null", "4=null"), entries(texts));
        assertEquals(Arrays.asList("1=a", "2=null"), entries(events));
        assertEquals(Arrays.asList("1=true", "2=false", "3=true"), entries(new FlagListValue("flags", true, false, true)));
        assertEquals(Arrays.asList("1=false", "2=true"), entries(new FlagListEvent(1, "flags", false, true)));
    }
}
