package com.eldevex.microatmsdk.data;

/**
 * A receipt line.
 */
public class ReceiptEntry {
}
