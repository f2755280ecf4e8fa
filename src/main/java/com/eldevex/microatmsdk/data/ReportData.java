package com.eldevex.microatmsdk.data;

/**
 * A transaction report.
 */
public class ReportData {
}
