/*
 * Collects the page geometry and the error messages shared by the page-storage classes;
 * PageStorageConfig inherits them.
 */
package com.telrebex.common.core.bl.pagestorage;

/**
 * !OBFUSCATION_EXCLUDE
 */
public class PageStorageConstants
{
   protected static final String NOT_ENOUGH_FREE_PAGES = "Not Enough Free Pages!";
   protected static final String INVALID_FILE = "Invalid Page Storage File!";
   /**
    * PAGE_SIZE must stay equal to 1 << PAGE_MASKSIZE, since page counts use the shift and
    * PAGE_MASK together; 32768 pages of 4096 bytes span 2^27 bytes.
    */
   public static final int PAGE_MASKSIZE = 12;
   public static final int PAGE_COUNT = 32768;
   protected static final String INTERNAL_CHECK_FAILED = "Internal Check Failed!";
   protected static final String INVALID_PAGE = "Invalid Page!";
   protected static final String INVALID_SIZE = "Invalid Size!";
   public static final int PAGE_SIZE = 4096;
   public static final int ADDRESS_MASKSIZE = 27;
   protected static final String MAGIC_HEADER = ">>>Telrebex PageStorage File<<<\n";
   protected static final String INVALID_VERSION = "Invalid Page Storage Version!";
   public static final int PAGE_MASK = PAGE_SIZE - 1;
   /**
    * Evaluates to (32768 / 64 + 1) * 8 = 4104 bytes, a little over one page.
    */
   protected static final int BITMAP_SIZE = ( ( PAGE_COUNT >> 6 ) + 1 ) << 3;
   protected static final String PAGE_WAS_NOT_ALLOCATED = "Page was not allocated!";
   protected static final String PAGE_IS_ALREADY_ALLOCATED = "Page is already allocated!";
}
