/*
 * Routes one click to the image fragment: direction 0 shares with argument 1, 1 and 2 step the
 * page back or forward, and any other value shares with argument 2.
 */
package app.reader.ui;

import android.view.View;

public final class DayNavListener implements View.OnClickListener {
    public final int direction;
    public final ImagesFragment owner;

    public DayNavListener(ImagesFragment owner, int direction) {
        this.direction = direction;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.direction) {
            case 0 -> this.owner.shareImage(1);
            case 1 -> {
                // Back wraps from 1 to 54. At 0 or below nothing happens.
                if (this.owner.pageNumber > 1) {
                    // Each page change calls loadImage so the shown image follows pageNumber.
                    this.owner.pageNumber--;
                    this.owner.loadImage();
                } else if (this.owner.pageNumber == 1) {
                    this.owner.pageNumber = 54;
                    this.owner.loadImage();
                }
            }
            case 2 -> {
                // Forward wraps 54 to 1; above 54 nothing happens.
                if (this.owner.pageNumber < 54) {
                    this.owner.pageNumber++;
                    this.owner.loadImage();
                } else if (this.owner.pageNumber == 54) {
                    this.owner.pageNumber = 1;
                    this.owner.loadImage();
                }
            }
            default -> this.owner.shareImage(2);
        }
    }
}
