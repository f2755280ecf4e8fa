package com.eldevex.microatmsdk.data;

/**
 * Keys of the keys API.
 */
public class KeysResponseModel extends KeyData {
}
