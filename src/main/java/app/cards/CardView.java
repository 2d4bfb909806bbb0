package app.cards;

import game.screen.GameScreen;
import actions.ActionFactory;
import ui.actor.ActorBase;
import ui.widget.ImageWidget;

/**
 * A card on the table. It shows its back while it is hidden or its deal animation runs, and its
 * face after that; stopAnimation() ends the animation and shows the face.
 */
public class CardView extends ActorBase {
    final ImageWidget back;
    final ImageWidget face;
    boolean hidden;
    Runnable onFinished;

    public CardView(Card card) {
        back = GameScreen.getWorld().newImage().region("cardDown").build();
        face = GameScreen.getWorld().newImage().region("card_" + card.id).build();
        setSize(back.getWidth(), back.getHeight());
        addActor(face);
        addActor(back);
        getColor().a = 0;
        addAction(ActionFactory.sequence(ActionFactory.fadeIn(0.3f), ActionFactory.run(this::finishAnimation)));
    }

    public void setOnFinished(Runnable onFinished) {
        this.onFinished = onFinished;
    }

    public void hide() {
        hidden = true;
        back.setVisible(true);
    }

    public void stopAnimation() {
        clearActions();
        getColor().a = 1;
        hidden = false;
        finishAnimation();
    }

    private void finishAnimation() {
        back.setVisible(hidden);
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
