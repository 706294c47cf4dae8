package ru.rt.video.app.navigation.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedList;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;
import ru.terrakok.cicerone.commands.SystemMessage;

/**
 * Fragment based navigator that keeps a list of screen keys mirroring the fragment back stack.
 */
public abstract class CustomSupportFragmentNavigator implements Navigator {

	private FragmentManager fragmentManager;
	private int containerId;
	/**
	 * Rebuilt at the start of every applyCommands call and null before the first one. The handlers
	 * below add or remove one key for each screen they push or drop, so the list stays in step
	 * with the fragment manager during a batch.
	 */
	protected LinkedList<String> screenKeys;

	public CustomSupportFragmentNavigator(FragmentManager fragmentManager, int containerId) {
		this.fragmentManager = fragmentManager;
		this.containerId = containerId;
	}

	protected static void throwScreenCreationError() {
		throw new RuntimeException("Can't create a screen for passed screenKey.");
	}

	/**
	 * Rebuilds the list of screen keys from the fragment back stack
	 * and performs the passed commands one by one.
	 *
	 * @param localCommands - commands received from navigationHolder.
	 */
	@Override
	public final void applyCommands(Command[] localCommands) {
		fragmentManager.executePendingTransactions();

		// The key list is rebuilt from the fragment manager on every batch and not carried over
		// between calls. Keys are read in index order, so the last element is the top screen.
		screenKeys = new LinkedList<>();
		for (int i = 0, count = fragmentManager.getBackStackEntryCount(); i < count; i++) {
			screenKeys.add(fragmentManager.getBackStackEntryAt(i).getName());
		}

		for (Command command : localCommands) {
			applyCommand(command);
		}
	}

	/**
	 * Performs transition described by passed command.
	 * Depending on command type calls corresponding method:
	 *
	 * @param command - command to execute
	 * @see #forward(Forward)
	 * @see #replace(Replace)
	 * @see #showSystemMessage(String)
	 */
	protected void applyCommand(Command command) {
		if (command instanceof Forward) {
			forward((Forward) command);

		} else if (command instanceof Back) {
			// An empty key list means no screen is left to drop, so the exit is handed to exit().
			if (screenKeys.size() > 0) {
				fragmentManager.popBackStack();
				screenKeys.removeLast();
			} else {
				exit();
			}

		} else if (command instanceof Replace) {
			replace((Replace) command);

		} else if (command instanceof BackTo) {
			String screenKey = ((BackTo) command).getScreenKey();
			if (screenKey == null) {
				backToRoot();
			} else {
				int screenKeyIndex = screenKeys.indexOf(screenKey);
				int screenCount = screenKeys.size();
				if (screenKeyIndex != -1) {
					// Keeps the target screen and drops everything above it. For keys [A, B, C, D]
					// and BackTo B: index 1, size 4, so the loop runs for i = 1 and 2, removes D
					// and C, and leaves [A, B].
					for (int i = 1; i < screenCount - screenKeyIndex; i++) {
						screenKeys.removeLast();
					}
					fragmentManager.popBackStack(screenKey, 0);
				} else {
					// An unknown key is handled the same way as a null key: go back to the root
					// and clear all keys.
					backToRoot();
				}
			}
		} else if (command instanceof SystemMessage) {
			showSystemMessage(((SystemMessage) command).getMessage());
		}
	}

	private void backToRoot() {
		fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		screenKeys.clear();
	}

	/**
	 * Called on back when there are no screens left in the stack.
	 */
	protected abstract void exit();

	/**
	 * Performs forward transition.
	 * Creates a screen using {@link #createFragment(String, Object)}
	 * and puts it into the container, adding the transaction to the back stack.
	 * <p/>
	 * Clients can override this method to modify forward transition.
	 *
	 * @param command - command to apply
	 */
	protected void forward(Forward command) {
		Fragment fragment = createFragment(command.getScreenKey(), command.getTransitionData());

		if (fragment == null) {
			throwScreenCreationError();
			return;
		}

		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentManager.findFragmentById(containerId);
		fragmentTransaction
			.replace(containerId, fragment)
			.addToBackStack(command.getScreenKey())
			.commit();

		// The key is added only after the transaction is set up, and it is the same string passed
		// with that transaction, so list entries match back stack names.
		screenKeys.add(command.getScreenKey());
	}

	/**
	 * Performs replace transition.
	 * Creates a screen using {@link #createFragment(String, Object)} and replaces a current one.
	 * <p/>
	 * Clients can override this method to modify replace transition.
	 *
	 * @param command - command to apply
	 */
	protected void replace(Replace command) {
		Fragment fragment = createFragment(command.getScreenKey(), command.getTransitionData());

		if (fragment == null) {
			throwScreenCreationError();
			return;
		}

		// When screens exist, one key is removed and one is added, so the list length does not
		// change.
		if (screenKeys.size() > 0) {
			fragmentManager.popBackStack();
			screenKeys.removeLast();

			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentManager.findFragmentById(containerId);
			fragmentTransaction
				.replace(containerId, fragment)
				.addToBackStack(command.getScreenKey())
				.commit();

			screenKeys.add(command.getScreenKey());
		} else {
			// When there are no keys, the fragment is placed without a key and screenKeys stays
			// empty. A Back that follows therefore reaches exit().
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentManager.findFragmentById(containerId);
			fragmentTransaction
				.replace(containerId, fragment)
				.commit();
		}
	}

	/**
	 * Override it to construct your own {@link Fragment} by screenKey. This methods is called by
	 * forward() or replace() method.
	 *
	 * @param screenKey screen identifier
	 * @param data      data to pass to fragment
	 * @return fragment or null if you can't create fragment by passed screenKey or data
	 */
	protected abstract Fragment createFragment(String screenKey, Object data);

	/**
	 * Override it to show system message. Called by applyCommand(command) method
	 *
	 * @param message to show
	 */
	protected abstract void showSystemMessage(String message);

}
