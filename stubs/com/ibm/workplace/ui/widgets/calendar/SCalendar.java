/*
 * Stand-in for the client's calendar widget (com.ibm.workplace.ui.widgets.calendar.SCalendar): a type only.
 */
package com.ibm.workplace.ui.widgets.calendar;

public class SCalendar {
}
