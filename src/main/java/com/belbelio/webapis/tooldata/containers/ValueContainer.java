package com.belbelio.webapis.tooldata.containers;

import com.belbelio.webapis.tooldata.common.Managed;
import com.belbelio.webapis.tooldata.common.Unique;
import com.belbelio.webapis.tooldata.lists.DecimalListValue;
import com.belbelio.webapis.tooldata.lists.FlagListValue;
import com.belbelio.webapis.tooldata.lists.NumberListValue;
import com.belbelio.webapis.tooldata.lists.TextListValue;
import com.belbelio.webapis.tooldata.logs.AverageDecimalValueLog;
import com.belbelio.webapis.tooldata.logs.AverageNumberValueLog;
import com.belbelio.webapis.tooldata.logs.DateValueLog;
import com.belbelio.webapis.tooldata.logs.DecimalListValueLog;
import com.belbelio.webapis.tooldata.logs.DecimalValueLog;
import com.belbelio.webapis.tooldata.logs.FlagListValueLog;
import com.belbelio.webapis.tooldata.logs.FlagValueLog;
import com.belbelio.webapis.tooldata.logs.HashedTextValueLog;
import com.belbelio.webapis.tooldata.logs.NumberListValueLog;
import com.belbelio.webapis.tooldata.logs.NumberValueLog;
import com.belbelio.webapis.tooldata.logs.TextListValueLog;
import com.belbelio.webapis.tooldata.logs.TextValueLog;
import com.belbelio.webapis.tooldata.logs.ValueContainerLog;
import com.belbelio.webapis.tooldata.values.AverageDecimalValue;
import com.belbelio.webapis.tooldata.values.AverageNumberValue;
import com.belbelio.webapis.tooldata.values.DateValue;
import com.belbelio.webapis.tooldata.values.DecimalValue;
import com.belbelio.webapis.tooldata.values.FlagValue;
import com.belbelio.webapis.tooldata.values.HashedTextValue;
import com.belbelio.webapis.tooldata.values.NumberValue;
import com.belbelio.webapis.tooldata.values.TextValue;

import java.util.Date;

/**
 * A generic container for many misc values.
 */
public class ValueContainer implements Unique,Managed{

    /**
     * A key identifying this container.
     */
    private String key;

    /**
     * The number value log
     */
    private NumberValueLog numbers;

    /**
     * The average number  value log
     */
    private AverageNumberValueLog averageNumbers;

    /**
     * The decimal value log
     */
    private DecimalValueLog decimals;

    /**
     * The average decimal value log
     */
    private AverageDecimalValueLog averageDecimals;

    /**
     * The string value log
     */
    private TextValueLog texts;

    /**
     * The flag value log
     */
    private FlagValueLog flags;

    /**
     * The date value log
     */
    private DateValueLog dates;

    /**
     * The hashed string value log
     */
    private HashedTextValueLog hashedTexts;

    /**
     * The number list value log
     */
    private NumberListValueLog numberLists;

    /**
     * The decimal list value log
     */
    private DecimalListValueLog decimalLists;

    /**
     * The string list value log
     */
    private TextListValueLog textLists;

    /**
     * The flag list value log
     */
    private FlagListValueLog flagLists;

    /**
     * The nested value group log
     */
    private ValueContainerLog groups;

    /**
     * Create a new value container.
     * @param key   The key identifying this value group.
     */
    public ValueContainer(String key){
        // The key is stored as given and not checked; a null key is kept and returned by getKey.
        this.key = key;
    }

    /**
     * @return The key identifying this container instance.
     */
    @Override
    public String getKey() {
        return key;
    }

    /**
     * Get the number value log
     */
    protected NumberValueLog numbers() {
        // Each log is created only on first access, so a container that never touches a kind of
        // value holds no log for it; size and reloadEntries skip logs that are still null.
        if (numbers == null){
            numbers = new NumberValueLog();
        }
        return numbers;
    }

    /**
     * Create or fetch a number value.
     */
    public NumberValue number(String key) {
        // New number values start at 0; an existing value under the same key is returned as it is,
        // without being reset to 0.
        return numbers().fetchOrCreate(key, 0);
    }

    /**
     * Get the average number  value log
     */
    protected AverageNumberValueLog averageNumbers() {
        if (averageNumbers == null){
            averageNumbers = new AverageNumberValueLog();
        }
        return averageNumbers;
    }

    /**
     * Create or fetch an average number value.
     */
    public AverageNumberValue averageNumber(String key) {
        return averageNumbers().fetchOrCreate(key, 0);
    }

    /**
     * Get the decimal value log
     */
    protected DecimalValueLog decimals() {
        if (decimals == null){
            decimals = new DecimalValueLog();
        }
        return decimals;
    }

    /**
     * Create or fetch a decimal value.
     */
    public DecimalValue decimal(String key) {
        // New decimal values start at 0.0; the float and double list overloads below feed the same
        // decimal list log.
        return decimals().fetchOrCreate(key, 0.0);
    }

    /**
     * Get the average decimal value log
     */
    protected AverageDecimalValueLog averageDecimals() {
        if (averageDecimals == null){
            averageDecimals = new AverageDecimalValueLog();
        }
        return averageDecimals;
    }

    /**
     * Create or fetch an average decimal value.
     */
    public AverageDecimalValue averageDecimal(String key) {
        return averageDecimals().fetchOrCreate(key, 0.0);
    }

    /**
     * Get the string value log
     */
    protected TextValueLog texts() {
        if (texts == null){
            texts = new TextValueLog();
        }
        return texts;
    }

    /**
     * Create or fetch a string value.
     */
    public TextValue text(String key) {
        // New text values start as an empty string.
        return texts().fetchOrCreate(key, "");
    }

    /**
     * Get the flag value log
     */
    protected FlagValueLog flags() {
        if (flags == null){
            flags = new FlagValueLog();
        }
        return flags;
    }

    /**
     * Create or fetch a flag value.
     */
    public FlagValue flag(String key) {
        return flags().fetchOrCreate(key, false);
    }

    /**
     * Get the date value log
     */
    protected DateValueLog dates() {
        if (dates == null){
            dates = new DateValueLog();
        }
        return dates;
    }

    /**
     * Create or fetch a date value.
     */
    public DateValue date(String key) {
        // A new date value starts at the time of this call, so two containers creating the same
        // key at different moments get different starting dates.
        return dates().fetchOrCreate(key, new Date());
    }

    /**
     * Get the hashed string value log
     */
    protected HashedTextValueLog hashedTexts() {
        if (hashedTexts == null){
            hashedTexts = new HashedTextValueLog();
        }
        return hashedTexts;
    }

    /**
     * Create or fetch a hashed text value
     */
    public HashedTextValue hashedText(String key) {
        return hashedTexts().fetchOrCreate(key, "");
    }

    /**
     * Get the number list value log
     */
    protected NumberListValueLog numberLists() {
        if (numberLists == null){
            numberLists = new NumberListValueLog();
        }
        return numberLists;
    }

    /**
     * Create or fetch a number list value.
     */
    public NumberListValue numberList(String key,long initialValue,long ... initialValues) {
        // The leading initialValue parameter means at least one element must always be supplied
        // when a list may be created; the varargs hold any further elements.
        return numberLists().fetchOrCreate(key,initialValue,initialValues);
    }

    /**
     * Create or fetch a number list value.
     */
    public NumberListValue numberList(String key,int initialValue,int ... initialValues) {
        // The int overload feeds the same number list log as the long one, so a list first created
        // with ints is later fetched as the same value.
        return numberLists().fetchOrCreate(key,initialValue,initialValues);
    }

    /**
     * Fetch a number list value.
     */
    public NumberListValue numberList(String key) {
        // Unlike the other accessors, this overload only fetches and does not create, but it still
        // creates the empty log if none exists.
        return numberLists().fetch(key);
    }

    /**
     * Get the decimal list value log
     */
    protected DecimalListValueLog decimalLists() {
        if (decimalLists == null){
            decimalLists = new DecimalListValueLog();
        }
        return decimalLists;
    }

    /**
     * Create or fetch a decimal list value.
     */
    public DecimalListValue decimalList(String key,double initialValue,double ... initialValues) {
        return decimalLists().fetchOrCreate(key,initialValue,initialValues);
    }

    /**
     * Create or fetch a decimal list value.
     */
    public DecimalListValue decimalList(String key,float initialValue,float ... initialValues) {
        return decimalLists().fetchOrCreate(key,initialValue,initialValues);
    }

    /**
     * Fetch a decimal list value.
     */
    public DecimalListValue decimalList(String key) {
        return decimalLists().fetch(key);
    }

    /**
     * Get the string list value log
     */
    protected TextListValueLog textLists() {
        if (textLists == null){
            textLists = new TextListValueLog();
        }
        return textLists;
    }

    /**
     * Create or fetch a string list value.
     */
    public TextListValue textList(String key,String initialValue,String ... initialValues) {
        return textLists().fetchOrCreate(key,initialValue,initialValues);
    }

    /**
     * Fetch a string list value.
     */
    public TextListValue textList(String key) {
        return textLists().fetch(key);
    }

    /**
     * Get the flag list value log.
     */
    protected FlagListValueLog flagLists() {
        if (flagLists == null){
            flagLists = new FlagListValueLog();
        }
        return flagLists;
    }

    /**
     * Create or fetch a flag list value.
     */
    public FlagListValue flagList(String key,boolean initialValue,boolean ... initialValues) {
        return flagLists().fetchOrCreate(key,initialValue,initialValues);
    }

    /**
     * Fetch a flag list value.
     */
    public FlagListValue flagList(String key) {
        return flagLists().fetch(key);
    }

    /**
     * Get the group log.
     */
    protected ValueContainerLog groups() {
        if (groups == null){
            groups = new ValueContainerLog();
        }
        return groups;
    }

    /**
     * Create or fetch a data group.
     */
    public ValueContainer group(String key) {
        // Nested groups are themselves ValueContainers, so a container can hold a tree of groups
        // under string keys.
        return groups().fetchOrCreate(key);
    }

    /**
     * Reset all values in this container.
     */
    @Override
    public void reset() {
        // Dropping the logs instead of clearing them means the next access starts from a fresh
        // empty log, and size falls to 0 at once.
        numbers = null;
        averageNumbers = null;
        decimals = null;
        averageDecimals = null;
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
     * How many entries are contained within this container's logs?
     * @return The total size of all logs in this container.
     */
    @Override
    public int size() {
        // Each entry in the groups log counts as one, however many values that nested container
        // holds.
        int s = 0;
        if (numbers != null){s += numbers.size();}
        if (averageNumbers != null){s += averageNumbers.size();}
        if (decimals != null){s += decimals.size();}
        if (averageDecimals != null){s += averageDecimals.size();}
        if (texts != null){s += texts.size();}
        if (flags != null){s += flags.size();}
        if (dates != null){s += dates.size();}
        if (hashedTexts != null){s += hashedTexts.size();}
        if (numberLists != null){s += numberLists.size();}
        if (decimalLists != null){s += decimalLists.size();}
        if (textLists != null){s += textLists.size();}
        if (flagLists != null){s += flagLists.size();}
        if (groups != null){s += groups.size();}
        return s;
    }

    /**
     * Reload the entries of all existing logs.
     */
    public void reloadEntries() {
        // Only logs that already exist are reloaded; a null log is left as it is rather than being
        // created.
        if (numbers != null){numbers.reloadEntries();}
        if (averageNumbers != null){averageNumbers.reloadEntries();}
        if (decimals != null){decimals.reloadEntries();}
        if (averageDecimals != null){averageDecimals.reloadEntries();}
        if (texts != null){texts.reloadEntries();}
        if (flags != null){flags.reloadEntries();}
        if (dates != null){dates.reloadEntries();}
        if (hashedTexts != null){hashedTexts.reloadEntries();}
        if (numberLists != null){numberLists.reloadEntries();}
        if (decimalLists != null){decimalLists.reloadEntries();}
        if (textLists != null){textLists.reloadEntries();}
        if (flagLists != null){flagLists.reloadEntries();}
        if (groups != null){groups.reloadEntries();}
    }
}
