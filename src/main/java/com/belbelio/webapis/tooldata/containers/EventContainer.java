/*
 * Stores typed events (numbers, decimals, text, flags, dates, hashed text and four kinds of list)
 * plus nested groups of further event containers, each kind in its own log created on first use.
 * Each create method asks its log for the next available ID, builds the event from that ID, the
 * key and the value, stores it and returns the ID; the matching fetch method looks the event up by
 * that ID and key. reset drops every log, while size and reloadEntries touch only logs already
 * created. Groups are looked up by key alone.
 */
package com.belbelio.webapis.tooldata.containers;

import com.belbelio.webapis.tooldata.common.Managed;
import com.belbelio.webapis.tooldata.common.Unique;
import com.belbelio.webapis.tooldata.events.DateEvent;
import com.belbelio.webapis.tooldata.events.DecimalEvent;
import com.belbelio.webapis.tooldata.events.FlagEvent;
import com.belbelio.webapis.tooldata.events.HashedTextEvent;
import com.belbelio.webapis.tooldata.events.NumberEvent;
import com.belbelio.webapis.tooldata.events.TextEvent;
import com.belbelio.webapis.tooldata.lists.DecimalListEvent;
import com.belbelio.webapis.tooldata.lists.FlagListEvent;
import com.belbelio.webapis.tooldata.lists.NumberListEvent;
import com.belbelio.webapis.tooldata.lists.TextListEvent;
import com.belbelio.webapis.tooldata.logs.DateEventLog;
import com.belbelio.webapis.tooldata.logs.DecimalEventLog;
import com.belbelio.webapis.tooldata.logs.DecimalListEventLog;
import com.belbelio.webapis.tooldata.logs.EventContainerLog;
import com.belbelio.webapis.tooldata.logs.FlagEventLog;
import com.belbelio.webapis.tooldata.logs.FlagListEventLog;
import com.belbelio.webapis.tooldata.logs.HashedTextEventLog;
import com.belbelio.webapis.tooldata.logs.NumberEventLog;
import com.belbelio.webapis.tooldata.logs.NumberListEventLog;
import com.belbelio.webapis.tooldata.logs.TextEventLog;
import com.belbelio.webapis.tooldata.logs.TextListEventLog;

import java.util.Date;

public class EventContainer implements Unique, Managed {

    /**
     * The container's own key, separate from the keys of the events it stores; groups() children
     * reach this constructor through EventContainerLog.
     */
    private String key;
    
    public EventContainer(String key) {
        this.key = key;
    }
    
    @Override
    public String getKey() {
        return key;
    }

    /**
     * Stays null until numbers() first runs; reset, size and reloadEntries depend on that null to
     * skip kinds that were never used.
     */
    private NumberEventLog numbers;
    protected NumberEventLog numbers() {
        if (numbers == null) numbers = new NumberEventLog();
        return numbers;
    }
    
    /**
     * Needs both the ID returned by createNumber and the key the event was created with.
     */
    public NumberEvent number(int id, String key) {
        return numbers().fetch(id, key);
    }
    
    /**
     * For example, on a fresh container createNumber("clicks", 5L) creates the numbers log, takes
     * its next available ID, stores NumberEvent(id, "clicks", 5) and returns id for a later
     * number(id, "clicks").
     */
    public int createNumber(String key, long value) {
        int id = numbers().nextAvailableID();
        numbers().create(new NumberEvent(id, key, value));
        return id;
    }
    
    /**
     * The int overload builds the event through NumberEvent's int constructor but draws its ID
     * from the same numbers log as the long overload.
     */
    public int createNumber(String key, int value) {
        int id = numbers().nextAvailableID();
        numbers().create(new NumberEvent(id, key, value));
        return id;
    }

    /**
     * Decimal events share one log whichever overload created them.
     */
    private DecimalEventLog decimals;
    protected DecimalEventLog decimals() {
        if (decimals == null) decimals = new DecimalEventLog();
        return decimals;
    }
    
    public DecimalEvent decimal(int id, String key) {
        return decimals().fetch(id, key);
    }
    
    /**
     * The ID is read before create, so the returned value is the ID the stored event carries.
     */
    public int createDecimal(String key, double value) {
        int id = decimals().nextAvailableID();
        decimals().create(new DecimalEvent(id, key, value));
        return id;
    }
    
    /**
     * The float overload stores into the same decimals log, so float and double events share one
     * ID series.
     */
    public int createDecimal(String key, float value) {
        int id = decimals().nextAvailableID();
        decimals().create(new DecimalEvent(id, key, value));
        return id;
    }

    private TextEventLog texts;
    protected TextEventLog texts() {
        if (texts == null) texts = new TextEventLog();
        return texts;
    }
    
    /**
     * A text event is found only through this log; hashed texts live apart and are read through
     * hashedText.
     */
    public TextEvent text(int id, String key) {
        return texts().fetch(id, key);
    }
    
    public int createText(String key, String value) {
        int id = texts().nextAvailableID();
        texts().create(new TextEvent(id, key, value));
        return id;
    }

    private FlagEventLog flags;
    protected FlagEventLog flags() {
        if (flags == null) flags = new FlagEventLog();
        return flags;
    }
    
    public FlagEvent flag(int id, String key) {
        return flags().fetch(id, key);
    }
    
    /**
     * The value is a primitive boolean, so a flag event cannot be created with a null value.
     */
    public int createFlag(String key, boolean value) {
        int id = flags().nextAvailableID();
        flags().create(new FlagEvent(id, key, value));
        return id;
    }

    private DateEventLog dates;
    protected DateEventLog dates() {
        if (dates == null) dates = new DateEventLog();
        return dates;
    }
    
    public DateEvent date(int id, String key) {
        return dates().fetch(id, key);
    }
    
    /**
     * The Date object is passed to DateEvent as given.
     */
    public int createDate(String key, Date value) {
        int id = dates().nextAvailableID();
        dates().create(new DateEvent(id, key, value));
        return id;
    }

    /**
     * Kept in its own log apart from plain texts, so a hashed text's ID belongs to this log and
     * not to the texts log.
     */
    private HashedTextEventLog hashedTexts;
    protected HashedTextEventLog hashedTexts() {
        if (hashedTexts == null) hashedTexts = new HashedTextEventLog();
        return hashedTexts;
    }
    
    public HashedTextEvent hashedText(int id, String key) {
        return hashedTexts().fetch(id, key);
    }
    
    public int createHashedText(String key, String value) {
        int id = hashedTexts().nextAvailableID();
        hashedTexts().create(new HashedTextEvent(id, key, value));
        return id;
    }

    private NumberListEventLog numberLists;
    protected NumberListEventLog numberLists() {
        if (numberLists == null) numberLists = new NumberListEventLog();
        return numberLists;
    }
    
    public NumberListEvent numberList(int id, String key) {
        return numberLists().fetch(id, key);
    }
    
    /**
     * The separate first parameter makes one element mandatory; further elements are optional, and
     * createNumberList("k", 1L) passes an empty values array.
     */
    public int createNumberList(String key, Long value, Long... values) {
        int id = numberLists().nextAvailableID();
        numberLists().create(new NumberListEvent(id, key, value, values));
        return id;
    }
    
    /**
     * Integer overload writing to the same numberLists log as the Long one.
     */
    public int createNumberList(String key, Integer value, Integer... values) {
        int id = numberLists().nextAvailableID();
        numberLists().create(new NumberListEvent(id, key, value, values));
        return id;
    }

    private DecimalListEventLog decimalLists;
    protected DecimalListEventLog decimalLists() {
        if (decimalLists == null) decimalLists = new DecimalListEventLog();
        return decimalLists;
    }
    
    public DecimalListEvent decimalList(int id, String key) {
        return decimalLists().fetch(id, key);
    }
    
    /**
     * Same one-plus-varargs shape as the number lists, with one log for both Double and Float
     * lists.
     */
    public int createDecimalList(String key, Double value, Double... values) {
        int id = decimalLists().nextAvailableID();
        decimalLists().create(new DecimalListEvent(id, key, value, values));
        return id;
    }   
    
    public int createDecimalList(String key, Float value, Float... values) {
        int id = decimalLists().nextAvailableID();
        decimalLists().create(new DecimalListEvent(id, key, value, values));
        return id;
    }

    private TextListEventLog textLists;
    protected TextListEventLog textLists() {
        if (textLists == null) textLists = new TextListEventLog();
        return textLists;
    }
    
    public TextListEvent textList(int id, String key) {
        return textLists().fetch(id, key);
    }
    
    /**
     * At least one string must be given as value; extra strings arrive through the varargs array.
     */
    public int createTextList(String key, String value, String... values) {
        int id = textLists().nextAvailableID();
        textLists().create(new TextListEvent(id, key, value, values));
        return id;
    }

    private FlagListEventLog flagLists;
    protected FlagListEventLog flagLists() {
        if (flagLists == null) flagLists = new FlagListEventLog();
        return flagLists;
    }
    
    public FlagListEvent flagList(int id, String key) {
        return flagLists().fetch(id, key);
    }
    
    /**
     * Primitive booleans, so neither the first flag nor any element of values can be null.
     */
    public int createFlagList(String key, boolean value, boolean... values) {
        int id = flagLists().nextAvailableID();
        flagLists().create(new FlagListEvent(id, key, value, values));
        return id;
    }

    /**
     * Child event containers; unlike the typed logs they are addressed by key, with no ID.
     */
    private EventContainerLog groups;
    protected EventContainerLog groups() {
        if (groups == null) groups = new EventContainerLog();
        return groups;
    }
    
    /**
     * Delegates to fetchOrCreate on the groups log, which this call creates if no group has been
     * requested yet.
     */
    public EventContainer group(String key) {
        return groups().fetchOrCreate(key);
    }
    
		/**
		 * Only drops the references, so events already returned to callers remain usable while the
		 * container starts again with no logs; IDs after a reset come from newly created logs.
		 */
		@Override
		public void reset() {
            
        numbers = null;
        decimals = null;        
        texts = null;
        flags = null;        
        dates = null;
        
        hashedTexts = null;
        
        numberLists = null;
        decimalLists = null;
        textLists = null;
        flagLists = null;
        
        groups = null;
                    
		}

		/**
		 * Sums the sizes of the logs that exist; for example, two numbers and one group add 2 plus
		 * whatever the groups log reports as its size.
		 */
		@Override
		public int size() {

            int size = 0;
            
      		if (numbers != null)
            size += numbers.size();

        if (decimals != null)
            size += decimals.size();
            
        if (texts != null)
            size += texts.size();

        if (flags != null)
            size += flags.size();

        if (dates != null)
            size += dates.size();

        if (hashedTexts != null)
            size += hashedTexts.size();
            
        if (numberLists != null)
            size += numberLists.size();

        if (decimalLists != null)
            size += decimalLists.size();

        if (textLists != null)
            size += textLists.size();

        if (flagLists != null)
            size += flagLists.size();
            
        if (groups != null)
            size += groups.size();
                    
            return size;
                        
		}
		
		/**
		 * Visits the logs in the same order as size and skips kinds never created, so calling it
		 * creates no logs.
		 */
		public void reloadEntries() {
			
        if (numbers != null)
            numbers.reloadEntries();

        if (decimals != null)
            decimals.reloadEntries();
            
        if (texts != null)
            texts.reloadEntries();

        if (flags != null)
            flags.reloadEntries();

        if (dates != null)
            dates.reloadEntries();

        if (hashedTexts != null)
            hashedTexts.reloadEntries();
            
        if (numberLists != null)
            numberLists.reloadEntries();

        if (decimalLists != null)
            decimalLists.reloadEntries();

        if (textLists != null)
            textLists.reloadEntries();

        if (flagLists != null)
            flagLists.reloadEntries();
            
        if (groups != null)
            groups.reloadEntries();
			
		}
		

}
