/*
 * Integer constants naming the picker's menu resources; being static final, they are inlined at
 * compile time into code that reads them.
 */
package app.audiopicker.ui;

public final class AudioPickerMenuIds
{
    public static final int apick_audiopickermenu = 2131558401;
    public static final int files_list_multi_choice = 2131558408;
    public static final int files_list_single_choice = 2131558409;
}
