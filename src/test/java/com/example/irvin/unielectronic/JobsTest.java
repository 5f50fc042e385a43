/*
 * Robolectric tests that drive the screens through their buttons and wait for the real Volley
 * reply. click fills the fields, presses a button, waits and returns the Intent that was started,
 * if any. The assert helpers check either the target screen or the latest dialog's message.
 */
package com.example.irvin.unielectronic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Listed in RegistroComponentes form order. ActualizarC tests fill only the first four, and
     * screens without fields pass no texts.
     */
    static final int[] FIELDS = {R.id.etComp, R.id.etDesc, R.id.etCant, R.id.etPre, R.id.etEmp, R.id.etCat, R.id.etImg};
    /**
     * JUnit builds a new instance for each test, so each test gets its own component name and no
     * test collides with names stored by earlier runs.
     */
    final String name = "comp" + System.nanoTime();

    static Intent click(Activity activity, int button, int[] fields, String... texts) throws Exception {
        // Only as many fields as there are texts are filled. The rest keep their layout values.
        for (int i = 0; i < texts.length; i++) ((TextView) activity.findViewById(fields[i])).setText(texts[i]);
        activity.findViewById(button).performClick();
        // Polls up to 100 times at 100 ms, about 10 s. It stops once the main looper has queued
        // work, such as the posted reply, or an activity has started.
        for (int i = 0; i < 100 && shadowOf(getMainLooper()).isIdle() && shadowOf(activity).peekNextStartedActivity() == null; i++) Thread.sleep(100);
        // Runs the queued reply delivery so the listener executes before the result is read.
        shadowOf(getMainLooper()).idle();
        // Consumes the recorded Intent and gives null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarts(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    static void assertRefused(String message, Intent started) {
        assertNull(started);
        assertEquals(message, ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());
    }

    Intent register(String category) throws Exception {
        // Quantity "5" and price "1.5" are valid numbers, so only the name and category decide the
        // outcome.
        return click(setupActivity(RegistroComponentes.class), R.id.bRegistrar, FIELDS, name, "Resistencia", "5", "1.5", "ACME", category, "r.png");
    }

    @Test
    public void logInStartsUserAreaWithTheReplysExtras() throws Exception {
        Activity login = setupActivity(LoginActivity.class);
        int[] fields = {R.id.etUsername, R.id.etPassword};
        // The same activity is reused: first a wrong password must give the dialog, then the right
        // one must open the user area.
        assertRefused("Login Failed", click(login, R.id.bLogin, fields, "irvin", "wrong"));
        Intent area = click(login, R.id.bLogin, fields, "irvin", "irvin123");
        assertStarts(UserAreaActivity.class, area);
        assertEquals("Irvin irvin 21", area.getStringExtra("name") + " " + area.getStringExtra("username") + " " + area.getIntExtra("age", -1));
    }

    @Test
    public void userAreaWelcomesAndOpensEachScreen() throws Exception {
        // The username extra is supplied because the welcome text ends with it.
        Activity area = Robolectric.buildActivity(UserAreaActivity.class, new Intent().putExtra("username", "irvin")).setup().get();
        assertEquals(" UNi-ELECTRONiC te da la bienvenida:  \nirvin", ((TextView) area.findViewById(R.id.tvMensajeBienvenido)).getText());
        // FIELDS is passed with no texts, so nothing is filled and only the navigation is checked.
        assertStarts(RegistroComponentes.class, click(area, R.id.RCbutton, FIELDS));
        assertStarts(Catalogo.class, click(area, R.id.Cbutton, FIELDS));
        assertStarts(ActualizarC.class, click(area, R.id.bActualizar, FIELDS));
    }

    @Test
    public void registeringStartsCatalogoAndRefusesTheSameNameTwice() throws Exception {
        assertStarts(Catalogo.class, register("pasivos"));
        // The second registration reuses this test's name, so it must be refused as a duplicate.
        assertRefused("Registro Fallido", register("pasivos"));
        // Empty fields make the integer parse fail, which leads to the failure dialog.
        assertRefused("Registro Fallido", click(setupActivity(RegistroComponentes.class), R.id.bRegistrar, FIELDS));
    }

    @Test
    public void catalogoListsTheComponentsOfTheCategory() throws Exception {
        // The unique name is also used as the category, so the search returns exactly this one
        // component.
        register(name);
        Activity catalogo = setupActivity(Catalogo.class);
        click(catalogo, R.id.bBuscar, new int[]{R.id.etCategoria}, name);
        assertEquals(name + ": Resistencia, ACME, 5 x $1.5\n", ((TextView) catalogo.findViewById(R.id.tvComponentes)).getText());
    }

    @Test
    public void updatingAStoredComponentStartsCatalogoAndAnUnknownOneFails() throws Exception {
        register("pasivos");
        Activity update = setupActivity(ActualizarC.class);
        assertStarts(Catalogo.class, click(update, R.id.bModificar, FIELDS, name, "Nueva", "7", "2.5"));
        // An unknown name and then a non-numeric price must each end in the refusal dialog with no
        // screen started.
        assertRefused("Registro Fallido", click(update, R.id.bModificar, FIELDS, name + "x", "Nueva", "7", "2.5"));
        assertRefused("Registro Fallido", click(update, R.id.bModificar, FIELDS, name, "Nueva", "7", "x"));
    }
}
