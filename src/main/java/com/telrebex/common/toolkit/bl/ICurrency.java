package com.telrebex.common.toolkit.bl;

/**
 * Currency amount of the platform (CorePlatform.createCurrency).
 */
public interface ICurrency
{
}
