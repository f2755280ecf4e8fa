package com.eldevex.microatmsdk.data;

/**
 * KEK data of the KEK download API.
 */
public class CardData extends KeyRequestData {
}
