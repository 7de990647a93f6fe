// Stand-in (stubs/, see README) for Brigadier's class of this name; the built tree is the builders themselves.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    /**
     * The child that takes the word, putting an argument's parsed value into arguments; null when
     * none does. A child whose requirement the source fails is hidden.
     */
    public ArgumentBuilder<S, ?> child(String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.requirement.test(source) && child.accepts(word, arguments)) {
                return child;
            }
        }
        return null;
    }

    protected abstract boolean accepts(String word, Map<String, Object> arguments) throws CommandSyntaxException;

    protected abstract T getThis();
}
