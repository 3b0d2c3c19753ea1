package com.telrebex.client.core.bl.repository;

/**
 * The index key of a repository entry: the offset of its parent entry (0 for a repository) and
 * the data store offset of its url (0 matches every url of the parent).
 */
interface BaseRepositoryEntryKey
{
  int parent();

  int url();
}
