/*
 * Types a paged reply: the outer envelope's data is a Page whose own data field holds the items,
 * as type T, beside the last_page and total numbers the server sends.
 */
package com.i479630588.gvj.api;

/**
 * Paged envelope: data is a page {data, last_page, total}.
 */
public class ApiListResponse<T> extends ApiResponse<ApiListResponse.Page<T>> {

    public static class Page<T> {
        private T data;
        private int last_page;
        private int total;

        public T getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getTotal() {
            return total;
        }
    }
}
