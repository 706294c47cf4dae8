// Stand-in for Glide's RequestOptions (com.bumptech.glide.request): a set of load options to apply to requests.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
