// Stand-in for Bazaarvoice's Photo: a review photo, here the submitted file.
package com.bazaarvoice.bvandroidsdk;

public class Photo {
    private final PhotoContent content;
    final String caption;

    Photo(String url, String caption) {
        this.content = new PhotoContent(url);
        this.caption = caption;
    }

    public PhotoContent getContent() {
        return content;
    }

    public static class PhotoContent {
        private final String url;

        PhotoContent(String url) {
            this.url = url;
        }

        /**
         * Here the local file URI, unlike the SDK's hosted thumbnail.
         */
        public String getThumbnailUrl() {
            return url;
        }
    }
}
