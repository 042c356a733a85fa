package com.renvira.applibrary.http.bean;

/**
 * One page of news.
 */
public class HotNewsResponse extends BaseListResponse<HotNews> {
}
